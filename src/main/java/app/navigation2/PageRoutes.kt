package app.navigation2

import navigation.pages.PageDestination

/**
 * The route of a CMS page screen for a page id: the destination's route with the id in its
 * argument slot (e.g. "terms_and_conditions/{pageId}" -> "terms_and_conditions/tos").
 */
fun buildPageRouteFromId(destination: PageDestination, pageId: String): String =
    destination.route.replace("{" + destination.argumentName + "}", pageId)
