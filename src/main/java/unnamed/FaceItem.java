package unnamed;

/** A cell of the face library: the file name of a face in the face folder. */
public class FaceItem {
    public String name;

    public FaceItem(String name) {
        this.name = name;
    }
}
