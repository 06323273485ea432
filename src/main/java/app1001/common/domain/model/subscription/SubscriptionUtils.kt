/*
 * Infix helpers compare content and user packages by bitwise codes: content plays when free or
 * when both codes share a set bit, and or combines codes to look up a package.
 */
package app1001.common.domain.model.subscription

import kotlin.reflect.KClass

infix fun PremiumContentType.and(userSubscriptionType: PackageType): Int{
    return this.packageType.code and userSubscriptionType.code
}

infix fun PackageType.canPlay(premiumContentType: PremiumContentType): Boolean{
    // Example: content code 2 with user code 3 gives 2, so play is allowed; content code 4 gives
    // 0, so it is not.
    return premiumContentType.isFree() || (premiumContentType and this != 0)
}

infix fun PremiumContentType.canPlay(userSubscriptionType: PackageType): Boolean{
    return this.isFree() || (this and userSubscriptionType != 0)
}

infix fun PremiumContentType.requiredPackage(userSubscriptionType: PackageType): PackageType{
    return PackageType.valueFor(this or userSubscriptionType)
}

infix fun PremiumContentType.or(userSubscriptionType: PackageType): Int{
    return this.packageType.code or userSubscriptionType.code
}

infix fun PackageType.or(premiumContentType: PremiumContentType): Int{
    return this.code or premiumContentType.packageType.code
}

 infix fun <T : Any> KClass<T>.firstMatching(predicate: (T) -> Boolean): T? {
    return this.sealedSubclasses.firstOrNull { predicate(it.objectInstance as T) }?.objectInstance
}
