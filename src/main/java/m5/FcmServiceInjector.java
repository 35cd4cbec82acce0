package m5;

/** Hilt entry point of FcmService (its _GeneratedInjector): the service component implements it. */
public interface FcmServiceInjector {
}
