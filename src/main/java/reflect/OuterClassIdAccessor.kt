package reflect

object OuterClassIdAccessor : (yi.b_2) -> yi.b_2? {
    /**
     * May return null; callers must handle ids with no outerClassId.
     */
    override fun invoke(it: yi.b_2): yi.b_2? = it.outerClassId
}
