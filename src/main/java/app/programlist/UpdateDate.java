/*
 * Action that carries a date to update to; equality, hash and text all come from that date.
 */
package app.programlist;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
public final class UpdateDate implements ProgramListAction {
    public final LocalDate date;

    public UpdateDate(LocalDate date) {
        // A null date is rejected here with an exception, so hashCode can dereference date without
        // a check.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateDate)) {
            return false;
        }
        UpdateDate other = (UpdateDate) object;
        return Intrinsics.areEqual(this.date, other.date);
    }

    @Override
    public final int hashCode() {
        LocalDate localDate = this.date;
        return localDate.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateDate(date=" + this.date + ")";
    }
}
