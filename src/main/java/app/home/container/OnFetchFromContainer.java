/*
 * An event value asking for a container's items starting at a given offset. Equality and hashCode
 * both use only the container and the offset, so equal requests collapse when used as set members
 * or map keys.
 */
package app.home.container;

import app1001.common.domain.model.cms.Container;

import kotlin.jvm.internal.Intrinsics;

public final class OnFetchFromContainer implements ContainerEvent {

    static {
        // initializes Container's companion
        Container.Companion companion = Container.Companion;
    }

    public final Container container;
    public final int offset;

    public OnFetchFromContainer(Container container, int offset) {
        // A null container throws at once, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFetchFromContainer)) {
            return false;
        }
        OnFetchFromContainer event = (OnFetchFromContainer) other;
        if (!Intrinsics.areEqual(container, event.container)) {
            return false;
        }
        if (offset != event.offset) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = container.hashCode();
        // For example, a container hash of 7 and an offset of 20 give 31 * 7 + 20 = 237.
        result = 31 * result + Integer.hashCode(offset);
        return result;
    }
    @Override
    public final String toString() {
        // Produces text like OnFetchFromContainer(container=…, offset=20), where the container
        // part is its own toString.
        return (new StringBuilder())
                .append("OnFetchFromContainer(container=")
                .append(container)
                .append(", offset=")
                .append(offset)
                .append(')')
                .toString();
    }

}
