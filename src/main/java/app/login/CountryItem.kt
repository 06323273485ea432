package app.login

/** One entry of the sign-in country picker: the country's alpha-2 code, its "+" phone code and its name. */
data class CountryItem(
    val alphaCode: String,
    val phoneCode: String,
    val name: String,
)
