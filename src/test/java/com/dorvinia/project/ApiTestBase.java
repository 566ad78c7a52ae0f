/*
 * Shared base for the API tests. It starts the full application with a mock HTTP client, offers
 * helpers that send form or JSON posts, and inserts fixture rows straight through JDBC. MockMvc
 * handles requests on the test thread, so writes made by the endpoints join the test transaction
 * too. Fixture helpers return the new row's key, which tests then pass to the endpoints.
 */
package com.dorvinia.project;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

//测试公共部分：整个应用连同 MariaDB 启动，每个测试在事务中运行并回滚
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class ApiTestBase {
    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    private ObjectMapper objectMapper;

    // 以表单参数 POST，参数按 名、值 成对给出
    protected ResultActions form(String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        // Arguments are read in name and value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException, and a name that is not a String fails the cast. Values
        // go through String.valueOf, so 88.5 is sent as "88.5".
        for (int i = 0; i < params.length; i += 2) {
            request.param((String) params[i], String.valueOf(params[i + 1]));
        }
        return mvc.perform(request);
    }

    // 以 JSON 请求体 POST，字段按 名、值 成对给出
    protected ResultActions json(String url, Object... fields) throws Exception {
        // A LinkedHashMap keeps the fields in call order. Values keep their Java types, so 300 is
        // written as a JSON number and "300" as a string.
        Map<Object, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            body.put(fields[i], fields[i + 1]);
        }
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body)));
    }

    protected static ResultMatcher code(int code) {
        // Checks the code field inside the JSON body, not the HTTP status; the city picker tests
        // use status() for that.
        return jsonPath("$.code").value(code);
    }

    // 插入一行，返回自增主键
    protected int insert(String sql, Object... args) {
        jdbc.update(sql, args);
        // LAST_INSERT_ID is per connection. It matches the insert above because both statements
        // run on the connection bound to the test transaction.
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Integer.class);
    }

    protected <T> T value(Class<T> type, String sql, Object... args) {
        // queryForObject expects exactly one row; no row or several rows throw instead of
        // returning null.
        return jdbc.queryForObject(sql, type, args);
    }

    protected int user(String phone, String name, String password) {
        return insert("INSERT INTO `user` (Phone, UserName, PassWord) VALUES (?, ?, ?)", phone, name, password);
    }

    protected int parking(String name) {
        return insert("INSERT INTO `parking` (parkingName, enable) VALUES (?, 1)", name);
    }

    protected int car(int parkingId, int status) {
        // Every car fixture shares the content t-car and the number t-A001, which later checks
        // look for.
        return insert("INSERT INTO `car` (CarContent, CarStatus, parking_id, CarNumber) VALUES ('t-car', ?, ?, 't-A001')", status, parkingId);
    }

    protected int mode(int parkingId) {
        // The fixture mode charges 100 per day and 10 per hour in the given lot.
        return insert("INSERT INTO `mode` (ModeName, DayMoney, HourMoney, parking_id) VALUES ('t-mode', 100, 10, ?)", parkingId);
    }
}
