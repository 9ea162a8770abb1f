package solbevel.solution.fragmentation_kt

/**
 * A fragment shown through [SupportFragmentDelegate], told when it becomes visible to the user.
 */
interface ISupportFragment {

    val supportDelegate: SupportFragmentDelegate

    /**
     * Called once, the first time the fragment becomes visible, before [onVisible].
     */
    fun lazyInit()

    /**
     * Called each time the fragment becomes visible: resumed, not hidden, and its parent visible.
     */
    fun onVisible()

    /**
     * Called each time a visible fragment stops being visible.
     */
    fun onInvisible()

    /**
     * @return true when the fragment has handled the back key itself
     */
    fun onBackPressedSupport(): Boolean
}
