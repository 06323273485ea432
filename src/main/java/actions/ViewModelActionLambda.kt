package actions

import app.isp.ui.IspEvent
import app.isp.ui.IspViewModel

/** The ISP subscription details' renewal through the ISP (ScreenLambda's kind 13): the ISP's page opens (IspEvent). */
class ViewModelActionLambda(private val viewModel: IspViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(IspEvent)
    }
}
