/*
 * Three period kinds whose names are lowercase, so name yields monthly, yearly or undefined.
 */
package app1001.common.domain.model.cms

enum class PeriodType(){
    monthly,
    yearly,
    undefined
}
