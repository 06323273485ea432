/*
 * Names three tab kinds: episodes, recommendations and trailer.
 */
package app1001.common.domain.model

enum class ContentDetailsTabType { EPISODES, RECOMMENDATIONS, TRAILER }
