/*
 * MainEvent wrapping one ContentProviderMetadata value. Two events are equal when their metadata
 * values are equal, and hashCode and toString pass straight through to that metadata.
 */
package app.home;

import app1001.common.domain.model.isp.ContentProviderMetadata;

import kotlin.jvm.internal.Intrinsics;
public final class HandleContentProviderClick implements MainEvent {
    public final ContentProviderMetadata contentProviderMetadata;

    static {
        int i = ContentProviderMetadata.$stable;
    }

    public HandleContentProviderClick(ContentProviderMetadata contentProviderMetadata) {
        // Null is refused here, which guarantees that the direct contentProviderMetadata.hashCode
        // call never meets null.
        Intrinsics.checkNotNullParameter(contentProviderMetadata, "contentProviderMetadata");
        this.contentProviderMetadata = contentProviderMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleContentProviderClick)) {
            return false;
        }

        HandleContentProviderClick clickOn = (HandleContentProviderClick) obj;
        // areEqual is null-safe and otherwise uses ContentProviderMetadata.equals, so this event's
        // equality follows that class's definition.
        if (!Intrinsics.areEqual(this.contentProviderMetadata, clickOn.contentProviderMetadata)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.contentProviderMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "HandleContentProviderClick(contentProviderMetadata=" + this.contentProviderMetadata + ")";
    }
}
