/*
 * Plugs fastjson into Retrofit in both directions. Each reply body is read whole as text, then
 * either parsed straight into the declared type or, for GenericResponse<X>, unpacked field by
 * field, with X deciding how data is decoded. Request values become UTF-8 JSON bodies unless they
 * already are bodies.
 */
package cn.eltetia.lib.server2.converter;

import cn.eltetia.lib.server2.response.GenericResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads and writes bodies with fastjson. A request body is sent as JSON (an org.json object as its
 * own text; a RequestBody as it is). A reply is read as the envelope {code, msg, data}; where the
 * data type is String, the data's JSON text is given.
 */
public class FastJsonConverterFactory extends Converter.Factory {
	private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

	public static FastJsonConverterFactory create() {
		return new FastJsonConverterFactory();
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
		return new Converter<ResponseBody, Object>() {
			@Override
			public Object convert(ResponseBody value) throws IOException {
				try {
					// The body is read fully here and closed in the finally block, even when
					// parsing throws.
					String text = value.string();
					// Any declared type other than a parameterized GenericResponse, such as a
					// plain bean or a raw GenericResponse, is parsed from the whole text in one
					// step.
					if (!(type instanceof ParameterizedType)
							|| ((ParameterizedType) type).getRawType() != GenericResponse.class) {
						return JSON.parseObject(text, type);
					}
					// The first type argument picks how data is decoded, e.g.
					// GenericResponse<DeviceList> gives DeviceList.
					Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
					JSONObject envelope = JSON.parseObject(text);
					Object raw = envelope.get("data");
					Object data;
					// A missing or null data field gives null, whatever the data type.
					if (raw == null) {
						data = null;
					} else if (dataType == String.class) {
						// Data may arrive as a JSON string or as an object; an object is turned
						// back into text, so {"a":1} yields the string {"a":1}.
						data = raw instanceof String ? raw : JSON.toJSONString(raw);
					} else {
						// A string value is taken as JSON text to parse; an object is serialized
						// again first, then parsed into the data type.
						data = JSON.parseObject(raw instanceof String ? (String) raw : JSON.toJSONString(raw), dataType);
					}
					// getIntValue yields 0 for a missing code or alertStyle, so a reply without a
					// code never counts as success.
					return new GenericResponse<>(envelope.getIntValue("code"), envelope.getString("msg"),
							envelope.getString("display"), envelope.getIntValue("alertStyle"), data);
				} finally {
					value.close();
				}
			}
		};
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		return new Converter<Object, RequestBody>() {
			@Override
			public RequestBody convert(Object value) {
				// Ready bodies, such as multipart parts, pass through unchanged.
				if (value instanceof RequestBody) {
					return (RequestBody) value;
				}
				// An org.json object is sent as its own toString text; every other value goes
				// through fastjson.
				String text = value instanceof org.json.JSONObject ? value.toString() : JSON.toJSONString(value);
				return RequestBody.create(JSON_TYPE, text);
			}
		};
	}
}
