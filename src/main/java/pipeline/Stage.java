package pipeline;

/** A step of a stream pipeline that combines two values into one (an Rx BiFunction of untyped items). */
public interface Stage extends app.functions.BiMapper<Object, Object, Object> {
}
