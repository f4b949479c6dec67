package app.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Hands a response body to calls declared with a String result (RawUrlApi.fetchRaw) as its text;
 * other result types are left to the protobuf and Gson converters.
 */
class StringBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null
}
