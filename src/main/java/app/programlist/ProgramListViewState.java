/*
 * Immutable snapshot of the schedule screen. It holds loading and error flags, the channel list
 * and selected index, the program list and starting index, the selected channel id and date, a
 * scrolling date, and EPG start and end date-times. Updates go through copy, which builds a new
 * instance from a bit mask that picks, field by field, between the old value and an argument.
 * Equality, hashing and toString cover all eleven fields, so two snapshots with the same content
 * are equal.
 */
package app.programlist;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;


import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;


public final class ProgramListViewState {
    /**
     * Initial state that ProgramListViewModel starts from, built once when the class loads.
     */
    public static final ProgramListViewState EMPTY;
    public final boolean isLoading;
    public final boolean isError;
    public final List channels;
    public final int selectedChannelIndex;
    public final LocalDate scrollingDate;
    public final List programs;
    public final int startingProgramIndex;
    public final String selectedChannelId;
    public final LocalDate selectedDate;
    public final LocalDateTime epgStartDay;
    public final LocalDateTime epgEndDay;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        // The dates come from the UTC clock, but the two date-times use LocalDateTime.now(), which
        // reads the system default zone, so near midnight they can fall on a different day.
        LocalDate dateNow = LocalDate.now(Clock.systemUTC());
        Intrinsics.checkNotNullExpressionValue(dateNow, "now(...)");
        LocalDate dateNow2 = LocalDate.now(Clock.systemUTC());
        Intrinsics.checkNotNullExpressionValue(dateNow2, "now(...)");
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDateTimeNow, "now(...)");
        LocalDateTime localDateTimeNow2 = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDateTimeNow2, "now(...)");
        // Both indices start at -1, both lists are empty and the selected channel id is the empty
        // string; all dates are frozen at class-load time, not at each use.
        EMPTY = new ProgramListViewState(false, false, emptyList, -1, dateNow, emptyList, -1, "", dateNow2, localDateTimeNow, localDateTimeNow2);
    }

    /**
     * Every reference argument must be non-null, and the checks below throw before any field is
     * assigned. Lists are stored as given.
     */
    public ProgramListViewState(
            boolean isLoading,
            boolean isError,
            List channels,
            int selectedChannelIndex,
            LocalDate scrollingDate,
            List programs,
            int startingProgramIndex,
            String selectedChannelId,
            LocalDate selectedDate,
            LocalDateTime epgStartDay,
            LocalDateTime epgEndDay) {

        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(scrollingDate, "scrollingDate");
        Intrinsics.checkNotNullParameter(programs, "programs");
        Intrinsics.checkNotNullParameter(selectedChannelId, "selectedChannelId");
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        Intrinsics.checkNotNullParameter(epgStartDay, "epgStartDay");
        Intrinsics.checkNotNullParameter(epgEndDay, "epgEndDay");
        this.isLoading = isLoading;
        this.isError = isError;
        this.channels = channels;
        this.selectedChannelIndex = selectedChannelIndex;
        this.scrollingDate = scrollingDate;
        this.programs = programs;
        this.startingProgramIndex = startingProgramIndex;
        this.selectedChannelId = selectedChannelId;
        this.selectedDate = selectedDate;
        this.epgStartDay = epgStartDay;
        this.epgEndDay = epgEndDay;
    }

    // Each bit set in fieldSet keeps the matching field of state instead of the given value.
    public static ProgramListViewState copy(ProgramListViewState state, boolean isLoading, boolean isError, List channels, int selectedChannelIndex, LocalDate scrollingDate, List programs, int startingProgramIndex, String selectedChannelId, LocalDate newSelectedDate, int fieldSet) {
        // Bit values: 1 isLoading, 2 isError, 4 channels, 8 selectedChannelIndex, 16
        // scrollingDate, 32 programs, 64 startingProgramIndex, 128 selectedChannelId, 256
        // selectedDate, 512 epgStartDay, 1024 epgEndDay. Example: 1919 =
        // 1024+512+256+64+32+16+8+4+2+1, so only bit 128 is clear and only the given
        // selectedChannelId is taken.
        boolean newIsLoading = (fieldSet & 1) != 0 ? state.isLoading : isLoading;
        boolean newIsError = (fieldSet & 2) != 0 ? state.isError : isError;
        List newChannels = (fieldSet & 4) != 0 ? state.channels : channels;
        int newSelectedChannelIndex = (fieldSet & 8) != 0 ? state.selectedChannelIndex : selectedChannelIndex;
        LocalDate newScrollingDate = (fieldSet & 16) != 0 ? state.scrollingDate : scrollingDate;
        List newPrograms = (fieldSet & 32) != 0 ? state.programs : programs;
        int newStartingProgramIndex = (fieldSet & 64) != 0 ? state.startingProgramIndex : startingProgramIndex;
        String newSelectedChannelId = (fieldSet & 128) != 0 ? state.selectedChannelId : selectedChannelId;
        LocalDate newSelectedDateFinal = (fieldSet & 256) != 0 ? state.selectedDate : newSelectedDate;
        // No EPG arguments exist, so the new values are null. If bit 512 or 1024 is clear, the
        // matching null check below throws, so callers must set both bits.
        LocalDateTime newEpgStartDay = null;
        LocalDateTime newEpgStartDayFinal = (fieldSet & 512) != 0 ? state.epgStartDay : newEpgStartDay;
        LocalDateTime newEpgEndDay = null;
        LocalDateTime newEpgEndDayFinal = (fieldSet & 1024) != 0 ? state.epgEndDay : newEpgEndDay;
        // Fails fast with NullPointerException on a null state, even when fieldSet is 0 and no
        // field of it was read above.
        state.getClass();
        Intrinsics.checkNotNullParameter(newChannels, "channels");
        Intrinsics.checkNotNullParameter(newScrollingDate, "scrollingDate");
        Intrinsics.checkNotNullParameter(newPrograms, "programs");
        Intrinsics.checkNotNullParameter(newSelectedChannelId, "selectedChannelId");
        Intrinsics.checkNotNullParameter(newSelectedDateFinal, "selectedDate");
        Intrinsics.checkNotNullParameter(newEpgStartDayFinal, "epgStartDay");
        Intrinsics.checkNotNullParameter(newEpgEndDayFinal, "epgEndDay");
        return new ProgramListViewState(newIsLoading, newIsError, newChannels, newSelectedChannelIndex, newScrollingDate, newPrograms, newStartingProgramIndex, newSelectedChannelId, newSelectedDateFinal, newEpgStartDayFinal, newEpgEndDayFinal);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProgramListViewState)) {
            return false;
        }
        ProgramListViewState other = (ProgramListViewState) object;
        // Fields are compared in declaration order, stopping at the first difference. Lists and
        // dates use their own equals, so two distinct lists with equal elements count as equal.
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (this.isError != other.isError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channels, other.channels)) {
            return false;
        }
        if (this.selectedChannelIndex != other.selectedChannelIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollingDate, other.scrollingDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programs, other.programs)) {
            return false;
        }
        if (this.startingProgramIndex != other.startingProgramIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedChannelId, other.selectedChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDate, other.selectedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgStartDay, other.epgStartDay)) {
            return false;
        }
        return Intrinsics.areEqual(this.epgEndDay, other.epgEndDay);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step, so equal
        // snapshots give equal hashes. It dereferences every reference field, which the
        // constructor keeps non-null.
        int hashCodeC = (((this.scrollingDate.hashCode() + (((Boolean.hashCode(this.isLoading) * 31 + Boolean.hashCode(this.isError)) * 31 + this.channels.hashCode()) * 31 + Integer.hashCode(this.selectedChannelIndex)) * 31) * 31 + this.programs.hashCode()) * 31 + Integer.hashCode(this.startingProgramIndex)) * 31;
        String str = this.selectedChannelId;
        return this.epgEndDay.hashCode() + ((this.epgStartDay.hashCode() + ((this.selectedDate.hashCode() + (hashCodeC + str.hashCode()) * 31) * 31)) * 31);

    }

    public final String toString() {
        return "ProgramListViewState(isLoading=" + this.isLoading + ", isError=" + this.isError + ", channels=" + this.channels + ", selectedChannelIndex=" + this.selectedChannelIndex + ", scrollingDate=" + this.scrollingDate + ", programs=" + this.programs + ", startingProgramIndex=" + this.startingProgramIndex + ", selectedChannelId=" + this.selectedChannelId + ", selectedDate=" + this.selectedDate + ", epgStartDay=" + this.epgStartDay + ", epgEndDay=" + this.epgEndDay + ")";
    }
}
