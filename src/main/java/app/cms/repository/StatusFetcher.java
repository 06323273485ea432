/*
 * Coroutine body that queries the control service's status endpoint and maps the answer to
 * ApplicationStatus. create ignores the scope, and invoke runs a fresh copy at once with Unit. The
 * request runs synchronously in invokeSuspend. Only ApiException is caught, and it becomes a
 * fallback status. The enum is returned directly rather than through Results.box.
 */
package app.cms.repository;

import app1001.common.domain.model.cms.ApplicationStatus;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import client.RemoteApiClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.ApiException;
import model.StatusResponse;

import parser.ResponseParser;

import response.ApiResponse;

import service.AccedoControlService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class StatusFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CmsRepository repository;

    public StatusFetcher(CmsRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((StatusFetcher) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        // Only the completion is kept; no scope field exists here.
        return new StatusFetcher(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApplicationStatus applicationStatus;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the request is built.
        ResultKt.throwOnFailure(result);
        AccedoControlService accedoControlService = repository.accedoControlService;
        RemoteApiClient remoteApiClient = (RemoteApiClient) accedoControlService;
        StatusResponse statusResponse;
        try {
            // The request runs with the client's session. ResponseParser(12) is given to execute,
            // and ResponseParser(13) then converts the ApiResponse to a StatusResponse.
            ApiResponse response = remoteApiClient.newRequest(remoteApiClient.baseUrl + "/status").execute(remoteApiClient.session, new ResponseParser(12));
            statusResponse = (StatusResponse) new ResponseParser(13).parse(response);
        } catch (ApiException e) {
            // A failed status request falls back to status value 3.
            e.printStackTrace();
            statusResponse = new StatusResponse(3, null);
        }
        // status is one-based: a status of 1 reads caseByOrdinal[0]. A mapped case of 1 gives
        // ACTIVE, and any other case gives MAINTENANCE.
        switch (StatusWhenMappings.caseByOrdinal[statusResponse.status - 1]) {
            case 1:
                applicationStatus = ApplicationStatus.ACTIVE;
                break;
            default:
                applicationStatus = ApplicationStatus.MAINTENANCE;
                break;
        }
        return applicationStatus;
    }
}
