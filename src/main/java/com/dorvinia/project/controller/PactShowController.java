/*
 * Serves read-only contract lookups under /api through PactShowMapper: all contracts, contracts by
 * user id, and contracts by contract id. The two lookups bind their filter from request parameters
 * onto a Pact object rather than from a JSON body. A null result, or an empty list from either
 * lookup, gives 404, and any exception gives 500 with a fixed message.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.Pact;
import com.dorvinia.project.mapper.PactShowMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 合同信息显示
 */

@RestController
@RequestMapping({"/api"})
@CrossOrigin
public class PactShowController {

    // All contract reads in this controller go through this injected mapper.
    @Resource
    PactShowMapper pactShowMapper;
    /**
     *
     * @return all list of pact
     */
    @PostMapping({"/AllPact"})
    public ApiResponse AllPact() {
        try {
            // An empty list is still answered with 200; only null gives 404.
            List<Pact> pact = pactShowMapper.FindAllPact();
            return pact != null ?
                    new ApiResponse(pact,200,"查询成功") :
                    new ApiResponse(null,404,"未找到合同信息");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null,500,"服务器内部错误");
        }
    }

    @PostMapping({"/FindPactById"})
    public ApiResponse FindPactById(Pact pact) {
        try {
            // The user id comes from the request parameter bound to Pact's userId property, and
            // the result is a list because one user can have several contracts.
            List<Pact> pacts = pactShowMapper.FindPactById(pact.getUserId());
            return pacts != null&& !pacts.isEmpty()?
                    new ApiResponse(pacts,200,"查询成功") :
                    new ApiResponse(null,404,"未找到合同信息");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null,500,"服务器内部错误");
        }
    }
    @PostMapping({"/FindPactByPactId"})
    public ApiResponse FindPactByPactId(Pact pact) {
        try {
            // The contract id is converted to text with String.valueOf before the lookup, and an
            // empty result list is treated as not found.
            List<Pact> pacts = pactShowMapper.FindPactByPactId(String.valueOf(pact.getPactId()));
            return pacts != null
                    && !pacts.isEmpty() ?
                    new ApiResponse(pacts,200,"查询成功") :
                    new ApiResponse(null,404,"未找到合同信息");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null,500,"服务器内部错误");
        }
    }
}
