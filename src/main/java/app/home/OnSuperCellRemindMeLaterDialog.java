/*
 * Stateless MainEvent used through INSTANCE. Because equals compares only the type, any
 * OnSuperCellRemindMeLaterDialog is equal to the singleton, and all share one constant hashCode
 * and fixed name.
 */
package app.home;

public final class OnSuperCellRemindMeLaterDialog implements MainEvent {
    public static final OnSuperCellRemindMeLaterDialog INSTANCE = new OnSuperCellRemindMeLaterDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSuperCellRemindMeLaterDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -411307837;
    }

    @Override
    public final String toString() {
        return "OnSuperCellRemindMeLaterDialog";
    }
}
