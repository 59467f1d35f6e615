package transform;

/** A step of a stream pipeline that maps one value to another (an Rx Function of untyped items). */
public interface Transform extends app.functions.Mapper<Object, Object> {
}
