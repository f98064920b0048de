/*
 * Immutable value pair holding ip and port, both kept as strings.
 */
package app.dialog.address

data class IpAndPort(val ip: String, val port: String)
