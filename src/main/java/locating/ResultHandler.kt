package locating

/** Receives a location request's result (a Pair of latitude and longitude, or null). */
typealias ResultHandler = (Any?) -> Any?
