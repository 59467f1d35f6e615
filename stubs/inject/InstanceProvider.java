// Stand-in for a library's injection provider (javax.inject.Provider as a library's generated factories
// merge it): builds the instance of one binding.
package inject;

public interface InstanceProvider {
    Object provide();
}
