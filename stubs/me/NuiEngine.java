// Stands in for the Ali NUI speech engine handle: speech recognition through it is not available here.
package me;

public class NuiEngine {
}
