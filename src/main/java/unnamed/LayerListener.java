package unnamed;

public interface LayerListener {
}
