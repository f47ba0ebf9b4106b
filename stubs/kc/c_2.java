// Stands in for GSYVideoPlayer's renamed proxy cache manager.
package kc;

public class c_2 {
}
