/*
 * Turns ProgramListAction values into view model updates. SelectChannel goes straight to
 * selectChannel. SelectDate and UpdateDate rewrite receiver.state in compareAndSet retry loops:
 * each loop reads the current value, builds a copy, and retries if the state changed in between.
 * Any other action is ignored.
 */
package app.compose.preview

import app.programlist.ProgramListAction
import app.programlist.ProgramListViewModel
import app.programlist.ProgramListViewState
import app.programlist.SelectChannel
import app.programlist.SelectDate
import app.programlist.UpdateDate
import app.programlist.copy
import app1001.common.domain.model.Program
import app.programlist.epochMillis

/**
 * Because it implements the function type, it can be passed wherever a (ProgramListAction) -> Unit
 * such as onEvent is expected.
 */
class ProgramEventHandler(private val receiver:ProgramListViewModel) : (ProgramListAction) -> Unit{


    override fun invoke(action:ProgramListAction) {
        if(action is SelectChannel){
            receiver.selectChannel(action.channelIndex)
            return
        }

        var date = receiver.state
        if(action is SelectDate){
            var value:ProgramListViewState
            var startDate  = action.date
                // SelectDate sets both scrollingDate and selectedDate to the action's date in one
                // atomic update.
                do {
                    var new_value = date.value
                    value = new_value
                } while (!date.compareAndSet(value,value.copy(scrollingDate = startDate, selectedDate = startDate)))
            return
        }

        // UpdateDate makes two separate updates: first selectedDate, then scrollingDate together
        // with startingProgramIndex. Other readers can see the state between the two.
        if(action is  UpdateDate){
            var value:ProgramListViewState
            var _date  = action.date
                do {
                    var new_value = date.value
                    value = new_value
                } while (!date.compareAndSet(value,value.copy(selectedDate = _date)))

            var startDate = epochMillis(action.date.atStartOfDay())

            // The index is recomputed inside the loop, so each retry uses the same programs list
            // that the compareAndSet compares against.
            do {
                var new_value = date.value
                value = new_value
                // First program that is running at the start of the day, -1 if none
                var index = -1
                // The first match wins and end times are exclusive. For example, with startDate 0,
                // programs [100,200) and [0,50) give index 1, while a program [-50,0) would not
                // match.
                for ((i, program) in new_value.programs.withIndex()) {
                    if (startDate >= (program as Program).startTime
                        && startDate < program.endTime) {
                        index = i
                        break
                    }
                }
            } while (!date.compareAndSet(value,value.copy(scrollingDate = _date, startingProgramIndex =  index)))
            return
        }

    }


}
