package hik.business.bbg.appportal.login.cas1907;

import hik.common.isms.corewrapper.core.Optional;
import hik.common.isms.corewrapper.core.Response;
import io.reactivex.Observable;
import retrofit2.http.GET;

/** The cascaded platform's registry. */
public interface CnasApi {
    @GET("cnas/api/v1/subPlatforms")
    Observable<Optional<Response<CasRegisterResponse>>> subPlatforms();
}
