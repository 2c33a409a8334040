/*
 * Turns paragliding.earth GeoJSON features into launch-site models and moves those models into and
 * out of a cache row. toLaunchSite checks the coordinates first, then the properties, id and name,
 * and returns null at the first failure. A feature that passes has its text cleaned by trimToNull
 * or normalizeWhitespace, its orientations filtered and its activities gathered through addIfFlag.
 * toEntity writes the two list fields as JSON text and cachedToLaunchSite reads them back with the
 * same element serializers, so both sides must share one format. Every method is static, and the
 * only state involved is the Json instance the caller passes in.
 */
package unnamed;

import com.sydafen.data.local.CachedLaunchSiteEntity;
import com.sydafen.data.remote.ParaglidingEarthFeature;
import com.sydafen.data.remote.ParaglidingEarthGeometry;
import com.sydafen.data.remote.ParaglidingEarthLanding;
import com.sydafen.data.remote.ParaglidingEarthProperties;
import com.sydafen.model.LaunchSiteOrientation;
import com.sydafen.model.ParaglidingLaunchSite;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

/**
 * The launch-site conversions: a paragliding.earth feature to a launch site, and a launch site to
 * and from its cached row.
 */
public final class LaunchSiteMappers {
    /**
     * Private so nothing creates an instance; every member is static.
     */
    private LaunchSiteMappers() {
    }

    /**
     * Converts a feature into a launch site. Returns null when the coordinates, properties, an id
     * or a name are missing or invalid. Optional text fields become null when blank.
     */
    public static final ParaglidingLaunchSite toLaunchSite(ParaglidingEarthFeature feature) {
        // Throws NullPointerException for a null feature before any field is read.
        feature.getClass();
        ParaglidingEarthGeometry geometry = feature.geometry;
        List coordinates;
        if (geometry != null) {
            coordinates = geometry.coordinates;
        } else {
            coordinates = null;
        }
        // A missing geometry and a missing coordinate list both end as the empty list, for which
        // getOrNull gives null at index 0, so the feature falls through to the final return null.
        if (coordinates == null) {
            coordinates = EmptyList.INSTANCE;
        }
        // Index 0 is longitude and index 1 latitude, the GeoJSON order.
        Double longitudeValue = (Double) ListUtils.getOrNull(coordinates, 0);
        if (longitudeValue != null) {
            // Rejects NaN as well as both infinities, since every comparison with NaN is false.
            if (!(Math.abs(longitudeValue.doubleValue()) <= Double.MAX_VALUE)) {
                longitudeValue = null;
            }
            if (longitudeValue != null) {
                double longitude = longitudeValue;
                // A list holding only a longitude gives null here, so a point without a latitude
                // is dropped as well.
                Double latitudeValue = (Double) ListUtils.getOrNull(coordinates, 1);
                if (latitudeValue != null) {
                    if (!(Math.abs(latitudeValue.doubleValue()) <= Double.MAX_VALUE)) {
                        latitudeValue = null;
                    }
                    if (latitudeValue != null) {
                        double latitude = latitudeValue;
                        // An out-of-range coordinate, for example a latitude of 95, drops the
                        // whole site.
                        if (-90.0 <= latitude && latitude <= 90.0 && -180.0 <= longitude
                                && longitude <= 180.0) {
                            // Coordinates are checked before properties, so bad coordinates drop a
                            // site even when every property is present.
                            ParaglidingEarthProperties properties = feature.properties;
                            if (properties != null) {
                                // landing may be null; each later use of it checks that first.
                                ParaglidingEarthLanding landing = properties.landing;
                                // pgeSiteId wins over feature.id, and a blank value counts as
                                // absent.
                                String id = trimToNull(properties.pgeSiteId);
                                // For example pgeSiteId "  " with feature.id " 42 " gives the id
                                // "42"; when both are null or blank the method returns null before
                                // the name is read.
                                if (id == null) {
                                    id = trimToNull(feature.id);
                                    if (id == null) {
                                        return null;
                                    }
                                }
                                String name = trimToNull(properties.name);
                                // A null or blank name drops the site even when the id is valid.
                                if (name != null) {
                                    Object companion = ParaglidingLaunchSite.Companion;
                                    String altitudeText = properties.takeoffAltitude;
                                    // The altitude text is passed to toIntOrNull without trimming.
                                    Integer altitude = altitudeText != null ? StringUtils.toIntOrNull(altitudeText) : null;
                                    // The country code is only trimmed; its case and length are
                                    // not checked.
                                    String countryCode = trimToNull(properties.countryCode);
                                    // The five free-text fields are whitespace-normalized, so
                                    // multi-line text becomes one line; the short fields around
                                    // them are only trimmed.
                                    String description = normalizeWhitespace(properties.description);
                                    String flightRules = normalizeWhitespace(properties.flightRules);
                                    String access = normalizeWhitespace(properties.access);
                                    String comments = normalizeWhitespace(properties.comments);
                                    String weather = normalizeWhitespace(properties.weather);
                                    String lastEdit = trimToNull(properties.lastEdit);
                                    String rawLink = trimToNull(properties.pgeLink);
                                    // A null or blank link stays null instead of going through the
                                    // https rewrite.
                                    String link = rawLink != null ? StringUtils.replace(rawLink, "http://", "https://") : null;
                                    // The slots are filled out of order but end in compass order
                                    // N, NE, E, SE, S, SW, W, NW, and the filtered list keeps that
                                    // order.
                                    Pair[] ratings = new Pair[8];
                                    String north = properties.orientationN;
                                    Pair northRating = new Pair("N", north);
                                    String northEast = properties.orientationNE;
                                    Pair northEastRating = new Pair("NE", northEast);
                                    String east = properties.orientationE;
                                    Pair eastRating = new Pair("E", east);
                                    String southEast = properties.orientationSE;
                                    Pair southEastRating = new Pair("SE", southEast);
                                    String south = properties.orientationS;
                                    ratings[0] = northRating;
                                    Pair southRating = new Pair("S", south);
                                    String southWest = properties.orientationSW;
                                    Pair southWestRating = new Pair("SW", southWest);
                                    String west = properties.orientationW;
                                    Pair westRating = new Pair("W", west);
                                    String northWest = properties.orientationNW;
                                    Pair northWestRating = new Pair("NW", northWest);
                                    ratings[1] = northEastRating;
                                    ratings[2] = eastRating;
                                    ratings[3] = southEastRating;
                                    ratings[4] = southRating;
                                    ratings[5] = southWestRating;
                                    ratings[6] = westRating;
                                    ratings[7] = northWestRating;
                                    Iterable iterable = CollectionUtils.listOf(ratings);
                                    // A site with no usable rating gets an empty list here, never
                                    // null.
                                    ArrayList<LaunchSiteOrientation> list = new ArrayList<>();
                                    // Keeps only directions with a positive numeric rating
                                    for (Pair rating : (Iterable<Pair>) iterable) {
                                        String direction = (String) rating.getFirst();
                                        String ratingText = (String) rating.getSecond();
                                        Integer parsed;
                                        int ratingValue;
                                        LaunchSiteOrientation orientation;
                                        // For example orientationN "2" and orientationS "0" yield
                                        // only N with rating 2; null text, zero, a negative number
                                        // or text that toIntOrNull answers with null adds nothing.
                                        if (ratingText != null && (parsed = StringUtils.toIntOrNull(ratingText)) != null
                                                && (ratingValue = parsed) > 0) {
                                            orientation = new LaunchSiteOrientation(direction, ratingValue);
                                        } else {
                                            orientation = null;
                                        }
                                        if (orientation != null) {
                                            list.add(orientation);
                                        }
                                    }
                                    // The labels are literal English text, and toEntity later
                                    // stores them as such in activitiesJson.
                                    ListBuilder activities = CollectionUtils.newListBuilder();
                                    // An activity is listed only when its flag is exactly "1";
                                    // null, "true" or " 1" add nothing. The order of these calls
                                    // sets the order of the list.
                                    addIfFlag(activities, properties.paragliding, "Paragliding");
                                    addIfFlag(activities, properties.hanggliding, "Hang gliding");
                                    addIfFlag(activities, properties.thermals, "Thermals");
                                    addIfFlag(activities, properties.soaring, "Soaring");
                                    addIfFlag(activities, properties.xc, "XC");
                                    addIfFlag(activities, properties.winch, "Winch");
                                    addIfFlag(activities, properties.hike, "Hike");
                                    addIfFlag(activities, properties.flatland, "Flatland");
                                    ListBuilder builtActivities = CollectionUtils.buildList(activities);
                                    // A blank landing name becomes null, but the landing
                                    // coordinates below are still read.
                                    String landingName = trimToNull(landing != null ? landing.name : null);
                                    String landingLatitudeText;
                                    Double landingLatitude;
                                    // A landing coordinate that is missing or does not parse stays
                                    // null and does not affect the site.
                                    if (landing != null && (landingLatitudeText = landing.latitude) != null) {
                                        // Unlike the launch point, the landing values get no
                                        // finiteness or range check in this method.
                                        landingLatitude = NumberParsing.toDoubleOrNull(landingLatitudeText);
                                    } else {
                                        landingLatitude = null;
                                    }
                                    String landingLongitudeText;
                                    Double landingLongitude;
                                    // Each coordinate is parsed on its own, so one can be null
                                    // while the other is set.
                                    if (landing != null && (landingLongitudeText = landing.longitude) != null) {
                                        landingLongitude = NumberParsing.toDoubleOrNull(landingLongitudeText);
                                    } else {
                                        landingLongitude = null;
                                    }
                                    // Latitude comes before longitude in this constructor, the
                                    // reverse of the GeoJSON list, so the two locals must not be
                                    // swapped.
                                    return new ParaglidingLaunchSite(id, name, latitude, longitude, altitude,
                                            countryCode, description, flightRules, access, comments, weather, lastEdit,
                                            link, list, builtActivities, landingName, landingLatitude, landingLongitude);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for missing or out-of-range coordinates, absent properties or a blank name; a
        // missing id has already returned above.
        return null;
    }

    /**
     * Null, empty and whitespace-only input all give null; anything else gives the trimmed text.
     */
    public static final String trimToNull(String value) {
        if (value != null) {
            String trimmed = CharSequences.trim(value).toString();
            // For example "  Col  " gives "Col", and "\t\n" gives null.
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * Trims, then collapses every run of whitespace, including tabs and newlines, into one space,
     * so "  a \n\t b " becomes "a b". Null or blank input gives null. The pattern is compiled on
     * every call.
     */
    public static final String normalizeWhitespace(String value) {
        // Trimming before collapsing means the result never starts or ends with a space.
        String trimmed = trimToNull(value);
        if (trimmed != null) {
            Pattern pattern = Pattern.compile("\\s+");
            pattern.getClass();
            // Without UNICODE_CHARACTER_CLASS, \s matches only ASCII whitespace, so a non-breaking
            // space inside the text is kept.
            String collapsed = pattern.matcher(trimmed).replaceAll(" ");
            collapsed.getClass();
            // This keeps the same null-for-blank rule as trimToNull, so callers never see an empty
            // string.
            if (collapsed.length() > 0) {
                return collapsed;
            }
        }
        return null;
    }

    /**
     * Only the exact string "1" counts; null and every other string add nothing.
     */
    public static final void addIfFlag(ListBuilder target, String flag, String label) {
        if (ObjectChecks.areEqual(flag, "1")) {
            // Each call adds the label once; two calls with the same label list it twice.
            target.add(label);
        }
    }

    /**
     * Rebuilds a site from a cached row. Broken orientation or activity JSON yields an empty list
     * for that field instead of failing; any other exception still propagates.
     */
    public static final ParaglidingLaunchSite cachedToLaunchSite(CachedLaunchSiteEntity entity, Json json) {
        // One empty list serves as the fallback for both JSON fields.
        EmptyList empty = EmptyList.INSTANCE;
        // Plain columns are copied as stored, with no trimming or range check; only the two JSON
        // columns are decoded.
        String id = entity.getId();
        String name = entity.getName();
        double latitude = entity.getLatitude();
        double longitude = entity.getLongitude();
        Integer altitudeMeters = entity.getAltitudeMeters();
        String countryCode = entity.getCountryCode();
        String description = entity.getDescription();
        String flightRules = entity.getFlightRules();
        String access = entity.getAccess();
        String comments = entity.getComments();
        String weather = entity.getWeather();
        String lastEdit = entity.getLastEdit();
        String link = entity.getLink();
        String orientationsJson = entity.getOrientationsJson();
        List orientations;
        try {
            // A null json throws NullPointerException here, which neither handler below catches.
            json.getClass();
            KSerializer serializer = LaunchSiteOrientation.Companion.serializer();
            // Expects a JSON array of orientation objects in the form toEntity writes; "[]" gives
            // an empty list, and malformed text reaches a handler below.
            orientations = (List) json.decodeFromString(new ArrayListSerializer(serializer), orientationsJson);
        } catch (SerializationException error) {
            // SerializationException extends IllegalArgumentException, so its handler must come
            // first, because Java rejects the reverse order; both handlers give the empty list.
            orientations = empty;
        } catch (IllegalArgumentException error) {
            orientations = empty;
        }
        String activitiesJson = entity.getActivitiesJson();
        List activities;
        try {
            json.getClass();
            // Activities decode as plain strings, so the labels come back exactly as toLaunchSite
            // built them.
            activities = (List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), activitiesJson);
        } catch (SerializationException error) {
            activities = empty;
        } catch (IllegalArgumentException error) {
            activities = empty;
        }
        String landingName = entity.getLandingName();
        Double landingLatitude = entity.getLandingLatitude();
        Double landingLongitude = entity.getLandingLongitude();
        // A broken JSON column costs only that list; the site is still built with every other
        // field intact.
        return new ParaglidingLaunchSite(id, name, latitude, longitude, altitudeMeters, countryCode, description,
                flightRules, access, comments, weather, lastEdit, link, orientations, activities, landingName,
                landingLatitude, landingLongitude);
    }

    /**
     * Counterpart of cachedToLaunchSite: orientations and activities are stored as JSON text in
     * the list formats decoded there, so the two must change together. cachedAt exists only on the
     * entity.
     */
    public static final CachedLaunchSiteEntity toEntity(ParaglidingLaunchSite site, Json json, long cachedAt) {
        // Plain fields are copied unchanged, in the order the entity constructor takes them.
        String id = site.getId();
        String name = site.getName();
        double latitude = site.getLatitude();
        double longitude = site.getLongitude();
        Integer altitudeMeters = site.getAltitudeMeters();
        String countryCode = site.getCountryCode();
        String description = site.getDescription();
        String flightRules = site.getFlightRules();
        String access = site.getAccess();
        String comments = site.getComments();
        String weather = site.getWeather();
        String lastEdit = site.getLastEdit();
        String link = site.getLink();
        List<LaunchSiteOrientation> orientations = site.getOrientations();
        // Nothing is caught in this method; an encoding failure propagates to the caller.
        json.getClass();
        KSerializer serializer = LaunchSiteOrientation.Companion.serializer();
        // An empty orientation list is written as "[]", which cachedToLaunchSite reads back as an
        // empty list.
        String orientationsJson = json.encodeToString(new ArrayListSerializer(serializer), orientations);
        List<String> activities = site.getActivities();
        String activitiesJson = json.encodeToString(new ArrayListSerializer(StringSerializer.INSTANCE), activities);
        String landingName = site.getLandingName();
        Double landingLatitude = site.getLandingLatitude();
        Double landingLongitude = site.getLandingLongitude();
        // cachedAt is stored as passed; this method reads no clock.
        return new CachedLaunchSiteEntity(id, name, latitude, longitude, altitudeMeters, countryCode, description,
                flightRules, access, comments, weather, lastEdit, link, orientationsJson, activitiesJson, landingName,
                landingLatitude, landingLongitude, cachedAt);
    }
}
