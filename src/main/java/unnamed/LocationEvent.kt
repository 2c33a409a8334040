package unnamed

import com.sydafen.model.PlaceLocation

/** Asks the app to open the forecast for a place (sent on PlacesViewModel.placeEvents). */
data class LocationEvent(val location: PlaceLocation)
