package consumers;

/** Takes the result of a pick (app.imagepicker.ImagePicker: the cropped photo, a PhotoSource). */
public interface ResultConsumer {
    void accept(Object result);
}
