/*
 * Action that carries a date to select; equality, hash and text all come from that date.
 */
package app.programlist;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
public final class SelectDate implements ProgramListAction {
    public final LocalDate date;

    /**
     * Unlike UpdateDate, the constructor does not reject null. A null date still equals another
     * null date, but hashCode then throws.
     */
    public SelectDate(LocalDate date) {
        this.date = date;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectDate)) {
            return false;
        }
        SelectDate other = (SelectDate) object;
        return Intrinsics.areEqual(this.date, other.date);
    }

    @Override
    public final int hashCode() {
        LocalDate localDate = this.date;
        return localDate.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectDate(date=" + this.date + ")";
    }
}
