package app.di;

public final class HelperProvider implements md.c_2 {
    @Override
    public final Object get() {
        return new id.h_2();
    }
}
