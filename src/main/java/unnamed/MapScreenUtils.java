/*
 * findNearbyLaunchSite pairs a favourite with a launch site only when they lie within 30 m, and
 * records the distance. withPlace adds a place to a list unless its id is already there. Neither
 * changes its inputs.
 */
package unnamed;

import com.sydafen.model.ParaglidingLaunchSite;
import com.sydafen.model.SavedPlace;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The map screen's place helpers: the launch site a favourite stands on, and the favourites with
 * the selected one.
 */
public final class MapScreenUtils {
	private MapScreenUtils() {
	}

	public static final NearbyLaunchSite findNearbyLaunchSite(SavedPlace place, ParaglidingLaunchSite site)
	{
		double latitude = site.getLatitude();
		double longitude = site.getLongitude();
		double latDelta = Math.toRadians(place.getLatitude() - latitude);
		double lonDelta = Math.toRadians(place.getLongitude() - longitude);
		// Equirectangular distance in metres
		double x = Math.cos(Math.toRadians((place.getLatitude() + latitude) / 2.0)) * lonDelta;
		// 6.371E06 is the Earth's mean radius in metres, which turns the angular distance in
		// radians into metres.
		double distance = Math.sqrt(x * x + latDelta * latDelta) * 6.371E06;
		// Sites farther than 30 m give null. Example: latitudes 0.0002° apart at the same
		// longitude are about 22 m apart, so that site is returned.
		if(distance > 30.0)
			return null;
		// The NearbyLaunchSite keeps the favourite, the site and the distance in metres, in that
		// order.
		return new NearbyLaunchSite(place, site, distance);
	}

	public static final List withPlace(List list, SavedPlace place)
	{
		// The list is returned unchanged when place is null or an entry has the same id; otherwise
		// a new list with place appended is returned.
		if(place == null)
			return list;
		// An empty list skips the id scan and goes straight to appending.
		if(list == null || !list.isEmpty())
		{
			Iterator iterator = list.iterator();
			while(iterator.hasNext())
			{
				if(ColorFactory.areEqual(((SavedPlace) iterator.next()).getId(), place.getId()))
					return list;
			}
		}
		// plus builds a new list with place last, so the caller's list is left as it was.
		return CollectionsKt.plus(list, place);
	}
}
