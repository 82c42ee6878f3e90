package app.measurement.service;

public abstract class DynamiteServiceStub extends BinderBase implements DynamiteService {
    /**
     * No proxy call uses code 0; the lowest, initialize, is 1.
     */
    public static final int interfaceTransaction = 0;
}
