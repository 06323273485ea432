package app.page.model;

public final class PageCompanion {
    /**
     * Returns the single PageSerializer.instance set up in its static initializer.
     */
    public final mk.b_2 serializer() {
        return PageSerializer.instance;
    }
}
