package app.cms.repository;

import app.navigation3.IntHashCombiner;

import app1001.common.domain.model.cms.ApplicationStatus;

import bh.d_2;

import select.e0_2;

import client.RemoteApiClient;

import dh.h_2;

import kh.Function2;

import model.ApiException;
import model.StatusResponse;

import parser.ResponseParser;

import response.ApiResponse;

import service.AccedoControlService;

import xg.a0_2;

/**
 * Queries "/status" and returns a bare ApplicationStatus, not an n_2 like the other loaders here.
 */
public final class StatusFetcher extends h_2 implements Function2 {

    public final AppRepository repository;

    public StatusFetcher(AppRepository repository, d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((StatusFetcher) create((e0_2) coroutineScope, (d_2) obj)).invokeSuspend(a0_2.a);
    }

    @Override
    public final d_2 create(Object coroutineScope, d_2 continuation) {
        // The scope argument is dropped, since nothing here reads it.
        return new StatusFetcher(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApplicationStatus applicationStatus;
        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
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
