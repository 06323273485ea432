package app.di;

import com.google.common.collect.ImmutableMap;

import viewmodel.ViewModelKt;

/**
 * Creates one provider for each factory index 0 to 7 in group 0. All of them share this object as
 * parent.
 */
public final class ClassMapProvider extends GetSubscriptionState {
    public final AppSingletonComponent component;
    public final ApplicationComponent applicationComponent;
    public md.c_2 instanceProviderA;
    public md.c_2 instanceProviderB;
    public md.c_2 instanceProviderC;
    public md.c_2 instanceProviderD;
    public md.c_2 instanceProviderE;
    public md.c_2 instanceProviderF;
    public md.c_2 instanceProviderG;

    public ClassMapProvider(AppSingletonComponent component, ApplicationComponent applicationComponent) {
        this.component = component;
        this.applicationComponent = applicationComponent;
        // The arguments are (component, parent, index, group), so the trailing 0 is the factory
        // group, not the index.
        instanceProviderA = md.e_2.a(new ProviderSwitch(component, this, 0, 0));
        instanceProviderB = md.e_2.a(new ProviderSwitch(component, this, 1, 0));
        instanceProviderC = md.e_2.a(new ProviderSwitch(component, this, 2, 0));
        instanceProviderD = md.e_2.a(new ProviderSwitch(component, this, 3, 0));
        instanceProviderE = md.e_2.a(new ProviderSwitch(component, this, 4, 0));
        instanceProviderF = md.e_2.a(new ProviderSwitch(component, this, 5, 0));
        md.e_2.a(new ProviderSwitch(component, this, 6, 0));
        instanceProviderG = md.e_2.a(new ProviderSwitch(component, this, 7, 0));
    }

    // Class names of the view models this component can create.
    public final md.b_2 getViewModelKeys() {
        // Expected size 20 matches the 20 keys put below and the 20 view-model cases in
        // ProviderSwitch.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
        int keyMarker = ViewModelKt.keyMarker;
        Boolean enabled = Boolean.TRUE;
        // Keys must be distinct, since build() throws on a duplicate key. The order follows the
        // ProviderSwitch indices 0 to 19.
        ImmutableMap map = builder.put("zk.c", enabled).put("u7.j", enabled).put("f8.k", enabled).put("s7.b3", enabled)
                .put("vm.m", enabled).put("g8.j", enabled).put("dl.q", enabled).put("w7.o", enabled).put("v7.o", enabled)
                .put("x7.l", enabled).put("y7.p", enabled).put("jm.g2", enabled).put("i8.k", enabled).put("j8.k", enabled)
                .put("z7.n", enabled).put("k8.x", enabled).put("el.s", enabled).put("xm.o", enabled).put("wm.p0", enabled)
                .put("ym.s", enabled).build();
        return new md.b_2(map);
    }
}
