package functions;

/** A function of several arguments, passed as one array. */
public interface ArrayFunction {
    Object apply(Object[] args);
}
