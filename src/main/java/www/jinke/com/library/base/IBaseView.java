package www.jinke.com.library.base;

public interface IBaseView {
}
