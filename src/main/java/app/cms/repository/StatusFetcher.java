package app.cms.repository;

import app.navigation3.IntHashCombiner;

import app1001.common.domain.model.cms.ApplicationStatus;

import kotlin.coroutines.Continuation;
import select.e0_2;

import client.RemoteApiClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.ApiException;
import model.StatusResponse;

import parser.ResponseParser;

import response.ApiResponse;

import service.AccedoControlService;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
/**
 * Queries "/status" and returns a bare ApplicationStatus, not an n_2 like the other loaders here.
 */
public final class StatusFetcher extends SuspendLambda implements Function2 {

    public final AppRepository repository;

    public StatusFetcher(AppRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((StatusFetcher) create((e0_2) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        // The scope argument is dropped, since nothing here reads it.
        return new StatusFetcher(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApplicationStatus applicationStatus;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        AccedoControlService accedoControlService = repository.accedoControlService;
        RemoteApiClient remoteApiClient = (RemoteApiClient) accedoControlService;
        StatusResponse statusResponse;
        try {
            ApiResponse response = remoteApiClient.newRequest(remoteApiClient.baseUrl + "/status").execute(remoteApiClient.session, new ResponseParser(12));
            // Only ApiException is caught. Any other Throwable from the request or from parsing
            // propagates to the caller.
            statusResponse = (StatusResponse) new ResponseParser(13).parse(response);
        } catch (ApiException e) {
            // A failed status request falls back to status value 3.
            lb.a.h1(e);
            statusResponse = new StatusResponse(3, null);
        }
        // Only a case value of 1 gives ACTIVE, and every other value maps to MAINTENANCE.
        switch (StatusWhenMappings.caseByOrdinal[IntHashCombiner.ordinal(statusResponse.status)]) {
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
