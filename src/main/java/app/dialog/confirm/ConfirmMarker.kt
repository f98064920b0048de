/*
 * An empty marker interface with no members; types opt in by implementing it.
 */
package app.dialog.confirm

interface ConfirmMarker
