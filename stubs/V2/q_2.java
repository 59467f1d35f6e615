// Stand-in for Glide's ModelLoader (shrunk to V2.q_2): turns a model of type M into data of type D.
package V2;

public interface q_2<M, D> {
}
