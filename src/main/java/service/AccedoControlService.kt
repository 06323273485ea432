package service

/**
 * Accedo Control: application status, metadata and assets. The repository reaches its calls
 * through the client that implements it (client.RemoteApiClient).
 */
interface AccedoControlService
