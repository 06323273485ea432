/*
 * Emits the given product list into the wrapper's products flow when run is called.
 */
package app.billing

class ProductFlowEmitter(private val wrapper: BillingClientWrapper, private val productsFlow: List<Any?>) {

    suspend fun run() {

        var definition = wrapper.productsFlow
        var productsFlow = productsFlow
        definition.emit(productsFlow)
    }

}
