// Stand-in for Sange's Differ (zlc.season.sange.Differ): how a DataSource compares an old and a new item when it diffs.
package zlc.season.sange

interface Differ {
    /** Whether [other] is the same entry; by default, equal objects are. */
    fun areItemsTheSame(other: Differ): Boolean = this == other

    /** Whether [other] shows the same content; by default, equal objects do. */
    fun areContentsTheSame(other: Differ): Boolean = this == other

    /** What changed from this item to [other], handed to a partial rebind; null asks for a full rebind. */
    fun getChangePayload(other: Differ): Any? = null
}
