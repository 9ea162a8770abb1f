package solbevel.solution.fragmentation_kt

/**
 * An activity whose fragments are shown through [SupportActivityDelegate].
 */
interface ISupportActivity {

    val supportDelegate: SupportActivityDelegate

    /**
     * The back key: the top fragment may take it, else the top fragment is popped, or the activity
     * finishes when only one is left.
     */
    fun onBackPressedSupport()
}
