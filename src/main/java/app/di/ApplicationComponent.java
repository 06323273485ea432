package app.di;

public final class ApplicationComponent implements gd.a, jd.a, jd.e_2, ld.a {
    /**
     * Always refers to this same instance.
     */
    public final ApplicationComponent applicationComponent = this;
    public final AppSingletonComponent component;
    public md.c_2 idHelperProvider;

    public ApplicationComponent(AppSingletonComponent component) {
        this.component = component;
        // The helper provider is wrapped by md.a.a once, when this component is built.
        idHelperProvider = md.a.a(new HelperProvider());
    }
}
