package app.util

/**
 * Marker interface.
 */
interface MarkerInterface {

}
