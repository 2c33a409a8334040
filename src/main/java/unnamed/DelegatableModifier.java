package unnamed;

/** Mirrors compose-ui's DelegatableNode, the start of an ancestor or descendant walk. */
public interface DelegatableModifier {
}
