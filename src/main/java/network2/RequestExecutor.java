/*
 * Contract for executing an HttpRequest and returning the HttpResponse it produces.
 */
package network2;

import network.HttpRequest;
import network.HttpResponse;

public interface RequestExecutor {
    HttpResponse execute2(HttpRequest request);
}
