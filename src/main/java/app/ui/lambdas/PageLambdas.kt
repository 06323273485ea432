package app.ui.lambdas

/**
 * The lambdas a CMS page graph hands its screens without capturing anything.
 */
object PageLambdas {
    /** The main graph's my-content subscribe action: the tab itself offers no subscription. */
    val myContentAction: () -> Unit = {}
}
