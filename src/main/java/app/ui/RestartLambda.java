package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.theme.AppTheme;
import app.ui.theme.TypographyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambdas that the composables store with updateScope: each re-runs its composable with the
 * captured arguments and the caller's changed flags (lowest bit set). kind picks the composable.
 */
public final class RestartLambda extends Lambda implements Function2 {
    public final Object first;
    public final int changed;
    public final int kind;
    public final Object second;

    public RestartLambda(Object first, int changed, int kind, Object second) {
        super(2);
        this.first = first;
        this.changed = changed;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            default:
                AppTheme.ProvideTheme((TypographyState) this.first, (Function2) this.second, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
